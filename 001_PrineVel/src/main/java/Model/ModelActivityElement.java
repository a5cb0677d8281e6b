package Model;

/**
 * An element of an activity diagram, identified by its graphics id and by a uid made of a prefix
 * and that id, for example "Initial_1".
 */
public class ModelActivityElement extends ModelElement {

   static final long serialVersionUID = 1234554321L;

   int graphicsId;
   String uid;

   /**
    * getGraphicsIdFromUid
    * @param uid a uid such as "Fork_2".
    * @return the graphics id after the last '_', or -1 if the uid is null or holds none.
    */
   public static int getGraphicsIdFromUid(String uid) {
      if (uid == null) {
         return -1;
      }
      try {
         return Integer.parseInt(uid.substring(uid.lastIndexOf('_') + 1));
      }
      catch (NumberFormatException e) {
         return -1;
      }
   }

   public int getGraphicsId() {
      return graphicsId;
   }

   /**
    * setGraphicsId.
    * @param value the new graphics id; the uid is rebuilt as the class name, "_" and the id.
    */
   public void setGraphicsId(int value) {
      graphicsId = value;
      uid = getClass().getSimpleName() + "_" + value;
   }

   public String getUid() {
      return uid;
   }

   public String toString() {
      return uid;
   }
}
