package Model;

/**
 * A node that waits for parallel flows and merges them.
 */
public class Join extends ModelNode {

   static final long serialVersionUID = 1234554321L;

   public Join(ModelProcess parentProcess) {
      super(parentProcess);
   }
}
