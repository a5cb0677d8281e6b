package Model;

/**
 * A node that does one step of work.
 */
public class ProcessStep extends ModelNode {

   static final long serialVersionUID = 1234554321L;

   public ProcessStep(ModelProcess parentProcess) {
      super(parentProcess);
   }
}
