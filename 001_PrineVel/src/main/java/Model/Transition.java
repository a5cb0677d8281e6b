package Model;

/**
 * A link taken when its guard holds, or, with an exception name, when that exception is raised.
 */
public class Transition extends ModelLink {

   static final long serialVersionUID = 1234554321L;

   /**
    * Kept in step with the condition's owner field by setGuard.
    */
   public Condition guard;
   private String exceptionName;

   public Transition(ModelProcess parentProcess) {
      super(parentProcess);
   }

   public Condition getGuard() {
      return guard;
   }

   /**
    * setGuard
    * @param value Condition that guards this transition.
    */
   public void setGuard(Condition value) {
      //STEP ONE: the old condition loses its owner
      if(guard!=null){
         guard.owner=null;
      }
      //STEP TWO: detach the new condition from its previous owner, then set owner directly,
      //          because setOwner(this) would call back into setGuard
      if(value!=null){
         value.setOwner(null);
         value.owner=this;
      }
      //STEP THREE: complete the assignment
      guard=value;
   }

   public String getExceptionName() {
      return exceptionName;
   }

   public void setExceptionName(String value) {
      exceptionName = value;
   }
}
