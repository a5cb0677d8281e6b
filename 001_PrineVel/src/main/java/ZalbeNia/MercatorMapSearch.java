package ZalbeNia;

import PrineVel.CxContext;
import PrineVel.Exceptions.RepositoryException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A concrete ReposAction that returns a Map containing all Mercator Maps attached to 
 * a ValreDor application.
 *
 * @see ZalbeNia.ReposAction
 */
public class MercatorMapSearch implements ReposAction {

   private Connection conn=null;
   /**
    * The column names here must match the names read in execute(Object).
    */
   private String MERC_QUERY="SELECT mapName, sourceBusObj, destBusObj FROM CxReposMercMapInfo";
   
   /**
    * Construct with a database Connection.
    */
   public MercatorMapSearch(Connection conn) {
      this.conn = conn;
   }

   /**
    * Perform a Mercator Map lookup in the repository.
    *
    * @return map The HashMap containing all filtered Mercator Maps.  The HashMap is indexed
    *         by the map name (a String Object), and stores Lists of length 2.  The elements
    *         of this List are the source and destination business objects of the associated
    *         map, respectively.
    * @throws RepositoryException Thrown when there is an error while performing 
    *         database retrieval.
    */
   public Map execute() throws RepositoryException {
      // The cast holds because execute(Object) either returns a HashMap or throws.
      return (Map)execute(null);
   }

   /**
    * Perform a Mercator Map lookup in the repository.
    *
    * @param notused The input object is ignored since no input is required by this action.
    * @return map The HashMap containing all filtered Mercator Maps.  The HashMap is indexed
    *         by the map name (a String Object), and stores Lists of length 2.  The elements
    *         of this List are the source and destination business objects of the associated
    *         map, respectively.
    * @throws RepositoryException Thrown when there is an error while performing 
    *         database retrieval.
    */
   public Object execute(Object notused) throws RepositoryException {
      ResultSet rs=null; 
      String mapName=null;
      String sourceBO=null;
      String destBO=null;
      Map map=new HashMap();
      Statement stmt=null;
      try {
         stmt = conn.createStatement();
         rs = stmt.executeQuery(MERC_QUERY);
         while (rs.next()) {
         	mapName = rs.getString("mapName");
         	// The CxBaseMapInfo row is left out of the result. A null map name throws here and is
         	// reported as a RepositoryException.
         	if (!mapName.equals("CxBaseMapInfo")) {
               List bos=new ArrayList(2);
               sourceBO=rs.getString("sourceBusObj");
               destBO=rs.getString("destBusObj");
               bos.add(sourceBO);
               bos.add(destBO);
               // A repeated map name replaces the earlier entry. HashMap keeps no row order.
               map.put(mapName,bos);
         	}
         }
         return map;
      } catch (Exception sqle) {
            throw (new RepositoryException(CxContext.msgs.generateMsg("SQL problem: " + sqle.getMessage(), 7)));
      } finally {
         // Closing the statement closes its result set too.
         try {
            if (stmt != null)
               stmt.close();
         } catch (Exception e) {}
      }
   }
}
