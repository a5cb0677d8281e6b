package Model;

/**
 * A link of an activity diagram, created in its process and joined there to the nodes it leads
 * from and to.
 */
public class ModelLink extends ModelActivityElement {

   static final long serialVersionUID = 1234554321L;

   private ModelProcess parent;
   ModelNode from;
   ModelNode to;

   public ModelLink(ModelProcess parentProcess) {
      parent = parentProcess;
   }

   /**
    * getParent
    * @return the process this link belongs to.
    */
   public ModelProcess getParent() {
      return parent;
   }

   public ModelNode getFrom() {
      return from;
   }

   public ModelNode getTo() {
      return to;
   }

   public String toString() {
      return getClass().getSimpleName() + " " + from + "->" + to;
   }
}
