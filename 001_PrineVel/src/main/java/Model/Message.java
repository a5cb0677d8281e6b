package Model;

/**
 * A link that carries a message from one node to another.
 */
public class Message extends ModelLink {

   static final long serialVersionUID = 1234554321L;

   public Message(ModelProcess parentProcess) {
      super(parentProcess);
   }
}
