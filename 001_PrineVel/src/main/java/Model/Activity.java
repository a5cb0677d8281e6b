package Model;

/**
 * This class represents a sub-activity diagram of a service operation.
 * This may also be referred to as nested-activity diagram.
 */
public class Activity extends ModelCompositeNode {

   static final long serialVersionUID = 1234554321L;   
   /**
    * Starts at the current version, and writeObject only accepts version 1.
    */
   private int objectVersion = ModelElement.getCurrentVersion();

   /**
    * Create an Activity object.  Each instance should represent
    * a sub-activity diagram.
    */
   public Activity(ModelProcess parentProcess) {
      super(parentProcess);
   }
   
   /**
   * A constructor that creates the inherited model nodes 
   */   
   public Activity(ModelProcess parentProcess, ModelProcess creationProcess) {
      super(parentProcess, creationProcess);
   }
   
   /**
    * setGraphicsId.
    *  
    * @param value The new massaged identifier for this object's graphics id.
    *
    * @post this object's graphics id is set to the value specified.  In addition, a uid
    * is used by hash set operations to uniquely identify a collaboration model element.  
    * Therefore, a new uid is assigned with the prefix "SubDiagram_", appended
    * with *this object's* graphics id.
    *
    * @pre it is assumed that the massager of this value knows its correctness.  No sanity
    * checking is performed.
    *
    */
   public void setGraphicsId(int value) {
      // Graphics id 7 gives "SubDiagram_7". The prefix keeps it apart from "Action_7" on an Action
      // with the same id.
      graphicsId = value;
      String prefix = "SubDiagram" + "_";
      uid = prefix + graphicsId; 
   }
   
   // =================================
   // Serialization 

   private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
      // No fields of its own are written, only the version that readObject checks.
      os.writeInt(objectVersion);
      switch(objectVersion) {
         case 1:
            break;
         default:
            throw new java.io.IOException("Unknown version in serializing object.");
      }
   }

   private void readObject(java.io.ObjectInputStream os) throws java.io.IOException, java.lang.ClassNotFoundException {
      objectVersion = os.readInt();
      switch(objectVersion) {
         case 1:
            // Reset so a later write uses the current layout.
            objectVersion = ModelElement.getCurrentVersion(); 
            break;
         default:
            throw new java.io.IOException("Unknown version in de-serializing object.  Object's version is too advance.");
      }
   }
}
