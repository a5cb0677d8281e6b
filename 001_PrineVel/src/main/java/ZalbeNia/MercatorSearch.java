package ZalbeNia;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A MercatorSearch object executes a Mercator search on a ValreDor repository, i.e.,
 * a search for all known Mercator Maps.  Results are formatted and written to a file
 * named MercatorResults.txt located in the "$VALREDOR_UPGRADE_HOME/" directory.  If the
 * search fails for some reason, the full stack trace is printed in MercatorErr.txt, also
 * located in $VALREDOR_UPGRADE_HOME/".
 * <p>
 * Essentially, this class can be viewed as a bridge between concrete implementations of
 * the ReposAction interface within ZalbeNia and general-purpose scripting that
 * uses these actions as a base.
 *
 * @see ZalbeNia.ReposAction
 * @see ZalbeNia.MercatorMapSearch
 */
public class MercatorSearch
{
   /** The standard line separator.*/
   private static final String LINE_SEP =
      System.getProperty("line.separator");

   /** The space delimiter used for minimal formatting.*/
   private static final String DELIMITER = " ";

   /** The white space pad for table formatting.*/
   private static final String PADDING =
	  "                                        ";

   /** Whether or not to print diagnostic messages */
   private boolean _verbose = false;
   
   /** The target crossworld home directory.*/
   private String _cw_home;

   /**
    * Shared with the helper methods. verbose and print_header write nothing while it is null.
    */
   private FileWriter _outfile = null;

	/**
	 * Construct a MercatorSearch object with the specified parameters.
	 *
	 * @param cw_home The target valredor home directory against whose
	 *        repository the search is to be performed.
	 * @param verbose true to print status information, false to be quiet.
	 */
   public MercatorSearch(String cw_home, boolean verbose)
   {
      _cw_home = cw_home;
      _verbose = verbose;
   }

	/**
	 * Perform the mercator search as set up in the constructor.
	 *
	 * @return 0 on success, -1 on failure.
	 */
   public int execute()
   {
   	  Connection conn=null;
      int rc = 0;
      try {
      	 DBConnectionFactory dbcf= 
      			null;
      	 
      	 // Constructing the factory resets the global CxContext config, messaging and logging, and
      	 // it loads the JDBC driver.
      	 dbcf = new DBConnectionFactory(_cw_home + File.separator+"InterchangeSystem.cfg", "REPOSITORY");
      	 // createConnection is static and uses the values the constructor just stored.
      	 conn=dbcf.createConnection();
      	     		 
         // Opened only after the connection succeeds, so a connection failure leaves any existing
         // results file as it was.
         _outfile = open_resultfile();
         MercatorMapSearch mms =
            new MercatorMapSearch(conn);

         Map maps = mms.execute();
      	 Iterator keyIt = maps.keySet().iterator();
      	 String mapName;
      	 List boList;
      	 // The header is written only when at least one map was found. Otherwise the note appears
      	 // only in verbose mode, with no line separator.
      	 if (keyIt.hasNext())
            print_header();
         else
            verbose("  no Mercator Maps found");
      	 while (keyIt.hasNext()) {
      	 	mapName=(String)keyIt.next();
      	 	boList=(List)maps.get(mapName);
            // Each list holds exactly the source and destination BO, as built by
            // MercatorMapSearch.
            _outfile.write(table_line(mapName, (String)boList.get(0), (String)boList.get(1)));
      	 }    	 
      } catch (Throwable sqle) {
         // Any failure, even one partway through the table, goes to MercatorErr.txt. The partly
         // written results file is still flushed and closed below.
         write_error(sqle);
         rc = -1;
      } finally {
          // A close failure is ignored and does not change the return code.
          try
          {
             if (_outfile != null)
             {
                _outfile.flush();
                _outfile.close();
             }
          } catch (IOException e) {}
          try
          {
             if (conn != null)
                conn.close();
          } catch (SQLException e) {}
      }
      return rc;
   }

	/**
	 * Internal Method.
	 *
	 * Write the errThrowable to MercatorErr.txt in the target home directory.
	 */
   private void write_error(Throwable errThrowable)
   {
      // Each failure overwrites the previous error file.
      String errfile =  _cw_home +  File.separator + "MercatorErr.txt";
      PrintWriter out = null;
      try
      {
         // If the error file cannot be written, the failure is dropped silently, and execute still
         // returns -1.
         out = new PrintWriter(new FileWriter(errfile));
         out.write("Mercator Search Failed:"+LINE_SEP);
         errThrowable.printStackTrace(out);
      } catch (Throwable t) { return;
      } finally {
      	if (out != null) {
      	   out.flush();
      	   out.close();
      	}
      }
   }

	/**
	 * Internal Method.
	 *
	 * Open MercatorResults.txt in the target home directory to write the results of the mercator search.
	 */
   private FileWriter open_resultfile() throws IOException
   {
      String resultfile = _cw_home + File.separator +
         "MercatorResults.txt";
      File fp = new File(resultfile);
      // If the file already exists or cannot be written, it is deleted so FileWriter starts from
      // an empty file. If it cannot be deleted, the search stops with an IOException.
      if (!(fp.createNewFile() && fp.canWrite()))
      {
         boolean deleted = fp.delete();
         if (!deleted)
            throw new IOException("unable to delete \'" + resultfile + "\'");
      }
      return new FileWriter(fp);
   }

	/**
	 * Internal Method.
	 *
	 * Format and write the mercator search results table header.
	 */
   private void print_header() throws IOException
   {

      if (_outfile != null)
         _outfile.write("Found Mercator Maps:" + LINE_SEP + LINE_SEP +
                         "Map Name                                " +
                         "Source BO           " + "Destination BO     " +
                         LINE_SEP +
                         "--------------------------------------- " +
                         "------------------- " + "-------------------" +
                         LINE_SEP);
   }

	/**
	 * Internal Method.
	 *
	 * Format and return a mercator search results table line.
	 */
   private String table_line(String map_name, String src_bo,
   String dst_bo)
   {
      // Layout is the map name in 39 columns, a space, the source BO in 19 columns, a space, then
      // the destination BO unpadded, matching the header's dashes. A 10-character map name gets 29
      // spaces of padding.
      StringBuffer line= new StringBuffer(80);
      line.append(truncated_name(map_name, MAP_FIELD_WIDTH));
      line.append(padding(map_name, MAP_FIELD_WIDTH));
      line.append(DELIMITER);
      line.append(truncated_name(src_bo, SOURCE_FIELD_WIDTH));
      line.append(padding(src_bo, SOURCE_FIELD_WIDTH));
      line.append(DELIMITER);
      line.append(dst_bo);
      line.append(LINE_SEP);

      return line.toString();
   }

	/**
	 * Internal Method.
	 *
	 * If the name is longer than the field_width, truncate it.
	 */
   private String truncated_name(String name, int field_width)
   {
      // Names longer than the field are cut so the later columns stay aligned. A null name throws.
      if (name.length() > field_width)
         return name.substring(0, field_width);
      else
         return name;
   }

	/**
	 * Internal Method.
	 *
	 * Return appropriate padding Strings for the given field width and the name.
	 */
   private String padding(String name, int field_width)
   {
      int min = 0;
      if (name.length() > field_width)
         min = field_width;
      else
         min = name.length();

      // PADDING holds 40 spaces, so no field width may exceed 40. With width 19, a name of length
      // 25 gets no padding and a name of length 4 gets 15 spaces.
      return PADDING.substring(0,
             (field_width -  min));
   }

	/**
	 * Internal Method.
	 *
	 * Write diagnostic message to MercatorResults.txt.
	 */
   private void verbose(String msg) throws IOException
   {
      if (_verbose && _outfile != null)
         _outfile.write(msg);
   }

	/**
	 * Run the search; on wrong arguments print the usage statement to stderr and exit(-1).
	 */
   public static void main(String[] args)
   {
      final String USAGE =
         "Usage: MercatorSearch VALREDOR_UPGRADE_HOME";

      boolean verbose = false;
      // Accepts exactly one argument, or two or more when the second is "-v". Arguments after the
      // second are ignored, and "home x" prints the usage.
      if ((args.length != 1) && ((args.length == 0) ||
         ((args.length > 1) && !args[1].equals("-v"))))
      {
         System.err.println(USAGE);
         System.exit(-1);
      }
      // Once past the check above, any second argument is "-v".
      if (args.length > 1)
      { verbose = true; }
      MercatorSearch ms = new MercatorSearch(args[0],
                                             verbose);
      System.exit(ms.execute());
   }

	/** The maximum width of the map name field.*/
   private static final int MAP_FIELD_WIDTH = 39;
	/** The maximum width of the source BO field.*/
   private static final int SOURCE_FIELD_WIDTH = 19;
}
