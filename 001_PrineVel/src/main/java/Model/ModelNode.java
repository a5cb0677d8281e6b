package Model;

/**
 * A node of an activity diagram, created in the process that contains it.
 */
public class ModelNode extends ModelActivityElement {

   static final long serialVersionUID = 1234554321L;

   private ModelProcess parent;
   private boolean userModified;

   public ModelNode(ModelProcess parentProcess) {
      parent = parentProcess;
   }

   /**
    * getParent
    * @return the process this node belongs to.
    */
   public ModelProcess getParent() {
      return parent;
   }

   public boolean isUserModified() {
      return userModified;
   }

   public void setUserModified(boolean value) {
      userModified = value;
   }
}
