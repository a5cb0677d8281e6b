package Model;

/**
 * The node where a process starts.
 */
public class Initial extends ModelNode {

   static final long serialVersionUID = 1234554321L;

   public Initial(ModelProcess parentProcess) {
      super(parentProcess);
   }
}
