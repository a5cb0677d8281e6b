package Model;

/**  
 *  This class gathers the invoked argument from find and invokeDocument type calls in a 
 *  code fragment.
 *
 */
public class CodeDependencyAnalyser 
{
   /**
    * Token to search for in the code fragment.
    */
   private String[] m_tokens = {null, ".", null, "(", "\"", "\""};
   
   /**
    * Lengths of the tokens; -1 marks lengths that are
    * set at run time.
    */
   private int[] m_tokenLengths = { -1, 1, -1, 1, 1, 1 };

   /**
    * String contains the bracketed code source to scan.
    */
   private String m_sText;

   /**
    * After scanning a line, if there is a remaining portion of this
    * line that is not yet processed, hold it here.
    */
   private String m_sLeftOver = "";
   
   /**
    * A flag to indicate if the current scan position is within a
    * comment block.  In that case, scanning is unneccessary until
    * the end comment marker is found.
    */
   private boolean m_bInCommentBlock; 

   /**
    * Index of current token being searched for.
    */
   private int m_nSearchOp = 0;

   // constants
   private static final String EMPTY_STRING = "";
   /**
    * These index m_tokens and m_tokenLengths, in the order the tokens must appear.
    */
   private static final int SERACH_TARGET_CLASS = 0;
   private static final int SEARCH_CALL_OPEATOR = 1;
   private static final int SEARCH_CALL_METHOD  = 2;
   private static final int SEARCH_OPEN_BRACKET = 3;
   private static final int SEARCH_OPEN_QUOTE   = 4;
   private static final int SEARCH_CLOSE_QUOTE  = 5;
   
   /**
    * CTor
    * @param code the code fragment.
    * @param classPrefix the target class token to look for.
    * @param methodName the method name of interest that may be invoked.
    */
   public CodeDependencyAnalyser(String code, String classPrefix, String methodName)  
   {      
      // set code text
      m_sText = code;

      // inject token names to look for
      m_tokens[SERACH_TARGET_CLASS] = classPrefix;
      // classPrefix and methodName must be non-null.
      m_tokenLengths[SERACH_TARGET_CLASS] = classPrefix.length();
      m_tokens[SEARCH_CALL_METHOD] = methodName;
      m_tokenLengths[SEARCH_CALL_METHOD] = methodName.length();
   }
   
   /**
    * @return an empty string if no more actions.
    */
   public String findNextInvokedArg()
   {      
      String action = null, line;

      // try to use portion of a line, if left from previous find
      line = m_sLeftOver.length() == 0  ? EMPTY_STRING : new String(m_sLeftOver); 
      // Text left over from the previous match is scanned first, so several calls on one line are
      // all found.
      m_sLeftOver = EMPTY_STRING;
      // An empty quoted argument also yields "", so it is skipped as if nothing matched.
      if ((action = scanLine(line)).length() != 0)
      {	
      	return action;
      }
      
      // try to scan the next lines if exists
      int lineSepPos = -1;
      // m_sText is consumed as lines are scanned. Once it is empty, later calls return "".
      while ((lineSepPos = m_sText.indexOf('\n')) != -1)
      {
	      // separate on line to scan
	      line = m_sText.substring(0, lineSepPos);	      
	      m_sText = m_sText.substring(lineSepPos+1);
	      if ((action = scanLine(line)).length() != 0)
	      {	
	      	return action;
	      }
      } 
      
      // we must be on the last line; scan it, then return empty
      action = scanLine(m_sText);
      m_sText = EMPTY_STRING;
      return action;
   }

   /**
    * Parse the text for the next action.
    */
   private String scanLine(String sLine)
   {
	  int tokenStartPos;
	  // Each token found advances m_nSearchOp, and that state survives across lines, so a call
	  // split over lines still matches. Any text between tokens is skipped. With prefix "obj" and
	  // method "find", `obj.find("Foo")` steps past "obj", ".", "find", "(" and the opening quote,
	  // then returns "Foo" with ")" left over.
	  while ((tokenStartPos = findTokenBeginPos(sLine)) != -1)
	  {
	  	 // handle peculiar case where no token length handled for beginning class (-1),
	  	 // but later token has 0 length...
	  	 if (m_nSearchOp >= CodeDependencyAnalyser.SEARCH_CLOSE_QUOTE)
	  	 {
		     // failed-safe
		     m_nSearchOp = CodeDependencyAnalyser.SERACH_TARGET_CLASS;
		     
	   	     // then the action has been found; return it remaining text
	   	     m_sLeftOver = sLine.substring(tokenStartPos+1);
	   	     // Everything before the closing quote is the argument, since the opening quote was
	   	     // already stripped.
	   	     return sLine.substring(0, tokenStartPos);
	  	 }
	  	 else
	  	 {
		     // advance the current text input
		     sLine = sLine.substring(tokenStartPos+m_tokenLengths[m_nSearchOp]);
	  	 }
	  		
	  	 // advance cursor to the next op
         ++m_nSearchOp;	     
	  }
	  
	  // not found (or already handled)
      return EMPTY_STRING;
   }
   
   /**
    * Find the begin position of the token, handling comment blocks by searching
    * recursively.  This token relies on that token lengths are defined for the
    * search ops set.
    */
   private int findTokenBeginPos(String line)
   {
   	  if (line.length() == 0)
   	  	return -1;

   	  if (m_bInCommentBlock)
   	  {	
         // look for end comment token
         int endCommentPos = line.indexOf("*/");
         if (endCommentPos != -1)
         {  	
            // continue searching after the end comment token; the position found is counted
            // from the start of this line
            m_bInCommentBlock = false;
            int restPos = endCommentPos+"*/".length();
            int tokenPos = findTokenBeginPos(line.substring(restPos));
            return (tokenPos == -1) ? -1 : restPos + tokenPos;
         }
         else
         {
         	return -1;
         }
   	  }
   	  
   	  // then not in an comment block
      int commentPos = line.indexOf("//");
      // Any "//", even one inside a string literal, cuts off the rest of the line.
      if (commentPos != -1)
      {
      	  // strip out comment from end and search on previous portion
          return findTokenBeginPos(line.substring(0, commentPos));
      }	  
      
      // look for comment block begin
      int beginCommentPos = line.indexOf("/*");
      if (beginCommentPos == -1)
      {
      	// no comment begin token found, then search entire line remaining for token      	
      	 return findTokenEndPos(line, -1); // search entire line
      }
      else
      {
      	int tokenEndPos = findTokenEndPos(line, beginCommentPos);
      	if (tokenEndPos == -1) // in the middle of a comment block
      	{
            m_bInCommentBlock = true;
            int restPos = beginCommentPos+"/*".length();
            int tokenPos = findTokenBeginPos(line.substring(restPos));
            return (tokenPos == -1) ? -1 : restPos + tokenPos;
      	}
      	else
      	{
      		return tokenEndPos; // about to return, then simply return
      	}
      }
   }

   private int findTokenEndPos(String line, int endPos)
   {
      String searchText = (endPos == -1) ? line : line.substring(0, endPos);
   	  int tokenEndPos = searchText.indexOf(m_tokens[m_nSearchOp]);
     
   	  return tokenEndPos;
   }   
}
