package Model;

/**
 * A node where a process ends in success.
 */
public class SuccessEnd extends ModelNode {

   static final long serialVersionUID = 1234554321L;

   public SuccessEnd(ModelProcess parentProcess) {
      super(parentProcess);
   }
}
