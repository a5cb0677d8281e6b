package Model;

/**
 * A node that splits one flow into parallel flows.
 */
public class Fork extends ModelNode {

   static final long serialVersionUID = 1234554321L;

   public Fork(ModelProcess parentProcess) {
      super(parentProcess);
   }
}
