package Model;

/**
 * A node where a process ends in failure.
 */
public class FailureEnd extends ModelNode {

   static final long serialVersionUID = 1234554321L;

   public FailureEnd(ModelProcess parentProcess) {
      super(parentProcess);
   }
}
