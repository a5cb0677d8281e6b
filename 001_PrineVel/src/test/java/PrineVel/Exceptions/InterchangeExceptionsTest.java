/*
 * Tests that exceptions built from CxMsgFormat messages expose the plain text, the formatted
 * type/id/text form and the usual toString. It also tests message formatting when arguments are
 * missing or the message file does not exist.
 */
package PrineVel.Exceptions;

import static org.junit.jupiter.api.Assertions.*;

import PrineVel.CxConfigException;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;

import org.junit.jupiter.api.Test;

class InterchangeExceptionsTest
{
	@Test
	void carryTheirMessage()
	{
		CxMsgFormat msgs = new CxMsgFormat("home/InterchangeSystem.txt", "");
		// The two string arguments fill the placeholders of message 170.
		InterchangeExceptions e = new InternalException(msgs.generateMsg(170, 7, "D", "gone"));
		assertEquals("Cannot load JDBC driver D: gone", e.getMessage());
		assertEquals("[Type: Fatal Error] [MsgID: 170] [Mesg: Cannot load JDBC driver D: gone]", e.getFormattedMessage());
		// Wrapping in CxConfigException passes on the same exception object rather than a copy.
		assertSame(e.getExceptionObject(), new CxConfigException(e.getExceptionObject()).getExceptionObject());
		assertEquals("PrineVel.Exceptions.InternalException: Cannot load JDBC driver D: gone", e.toString());

		assertEquals("text", new EncryptionException("text").getFormattedMessage().replaceAll(".*Mesg: (.*)]", "$1"));
		// BenchInputFileException built from plain text has no formatted message, whereas
		// EncryptionException wraps its text in one.
		assertNull(new BenchInputFileException("plain").getFormattedMessage());
	}

	@Test
	void messagesWithoutFileOrArgumentsStillRead()
	{
		CxVector args = new CxVector(2);
		args.addElement("f");
		args.addElement("3");
		// The line's text argument is missing, so the message ends at the colon.
		assertEquals("Syntax error in configuration file f at line 3:",
			new CxMsgFormat("home/InterchangeSystem.txt", "").generateMsg(11, 7, args).getMsg());
		// Without a message file the text falls back to Message, the id, and the arguments joined
		// by commas.
		assertEquals("Message 170: D, gone", new CxMsgFormat("none.txt", "").generateMsg(170, 7, "D", "gone").getMsg());
	}
}
