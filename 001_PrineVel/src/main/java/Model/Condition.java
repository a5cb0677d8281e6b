package Model;

/**
 * The Condition Class contains the expression that specifies the conditions under which a Transition will occur.
 * When the expression evaluates to true the guard will fire allow a Link to be taken.  
 * Note that the expression at this point can have no side-effects such as setting variables.
 */
public class Condition implements java.io.Serializable {

   private String conditionExpression = null; 

   /**
    * Kept in step with the transition's guard field by setOwner.
    */
   public Transition owner; 

   static final long serialVersionUID = 1234554321L;   
   private int objectVersion = ModelElement.getCurrentVersion();
   
   /**
    * Constructor that assigns the transition to the owner property. 
    * @parameter transition the owner of this condition. 
    */
   public Condition(Transition transition) {
      super(); 
      // Only this side is set, and the transition's guard is left unchanged.
      owner = transition;
   } 
   
   /**
    * getConditionExpression
    * @return string representing the condition for this guard.
    */
   public String getConditionExpression(){
      return conditionExpression;
   }
   /**
    * setConditionExpression
    * @param value string representing the condition expression for the guard.
    */   
   public void setConditionExpression(String value){
      conditionExpression = value;
   }
   /**
    * getOwner
    * @return transition that owns this guard.  owner back loop. 
    */
   public Transition getOwner(){
      return owner;
   }
  
   /**
    * setOwner
    * @param value Transition that owns this guard.
    */
   public void setOwner(Transition value){
      /*Assumption:  the Transition that is oldTransition has a guard 
         of this condition.while the transition that is trying to be set 
         has no guard
      */
      //STEP ONE: delete the relationship between the old transition 
      //             and this condition
      if(owner!=null){  
         // The old transition loses its guard.
         owner.guard=null;
      }  
        
      //STEP TWO: create the relationship between the new transition 
      //             and this condition
      if(value!=null){
         // Detaches the transition's current guard first. guard is then assigned directly rather
         // than through setGuard.
         value.setGuard(null);
         value.guard=this;
      }   
      //STEP THREE: complete the assignmnet
      owner=value;
   }
  
   // ================================= Serialization ====================================
   private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
	  
      // Field order must match readObject.
      os.writeInt(objectVersion);
      switch(objectVersion) {
         case 1:
            os.writeObject(conditionExpression);
            os.writeObject(owner);
            break;
         default:
            throw new java.io.IOException("Unknown version in serializing object.");
      }
   }

   private void readObject(java.io.ObjectInputStream os) throws java.io.IOException, java.lang.ClassNotFoundException {
      objectVersion = os.readInt();
      switch(objectVersion) {
         case 1:
            conditionExpression = (String)os.readObject();
            // setOwner rebuilds the transition's link back to this condition.
            setOwner((Transition)os.readObject());
            // Reset so a later write uses the current layout.
            objectVersion = ModelElement.getCurrentVersion(); 
            break;
         default:
            throw new java.io.IOException("Unknown version in de-serializing object.  Object's version is too advance.");
      }
   } 
}
