package Collaboration;

/**
 * One execution path of a running scenario: the node it runs next, the state within that node and,
 * once it has failed, the exception type and message.
 */
public class ContinuationContext
{
	public int seqNum;
	public int nextNode;
	public int internalState = 0;
	public int parentSeqNum;
	public int parentNode;
	public String exceptionType;
	public String exceptionMsg;

	public ContinuationContext(int seqNum, int nextNode, int parentSeqNum, int parentNode)
	{
		this.seqNum = seqNum;
		this.nextNode = nextNode;
		this.parentSeqNum = parentSeqNum;
		this.parentNode = parentNode;
	}
}
