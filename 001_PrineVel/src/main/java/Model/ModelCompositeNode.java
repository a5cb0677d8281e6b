package Model;

/**
 * A node whose work is described by a nested process, its child.
 */
public class ModelCompositeNode extends ModelNode {

   static final long serialVersionUID = 1234554321L;

   private ModelProcess child;

   /**
    * Creates the node with a new, empty child process.
    */
   public ModelCompositeNode(ModelProcess parentProcess) {
      this(parentProcess, new ModelProcess(parentProcess.getProcess()));
   }

   /**
    * Creates the node with the given process as its child.
    */
   public ModelCompositeNode(ModelProcess parentProcess, ModelProcess creationProcess) {
      super(parentProcess);
      child = creationProcess;
   }

   /**
    * getChild
    * @return the nested process that the node's sub-diagram fills.
    */
   public ModelProcess getChild() {
      return child;
   }
}
