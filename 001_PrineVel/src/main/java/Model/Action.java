package Model;

/**
 * This class represents an Action (UML terminology), which is a basic unit of behavior
 * in an activity diagram.  An action represents a single step within an activity. 
 * Essentially, no further decomposition of the work is represented by an action.  
 * An Action is a subclass of ProcessStep, which is a subclass of ModelNode and 
 * ultimately ModelElement.  This makes it so that an Action has a name and a graphics 
 * id.
 */
public class Action extends ProcessStep {

   /**
    * Public because CodeFragment.setParent assigns implementation directly, which keeps the
    * two-way link without calling back into setImplementation.
    */
   public Message messageOfInvoked; 
      //represents the message that the action sends to get another Service operation to carry out more work

   public CodeFragment implementation = null;  
      //The code part of a action (in the case of Java, this would be a Java code fragment)

   static final long serialVersionUID = 1234554321L;   
   /**
    * writeObject only handles version 1, so any other current version makes serialization throw.
    */
   private int objectVersion = ModelElement.getCurrentVersion();
 

   /**
    * Constructor that just passes the parentProcess to the inerited constructor.
    * @parameter parentProcess the model process that this action belongs to.
    */
   public Action(ModelProcess parentProcess) {
      super(parentProcess);
   } 


   /**
    * getMessageOfInvoked.
    * @return the message that triggered this event.
    */
   public Message getMessageOfInvoked() {
      return messageOfInvoked;
   }
   /**
    * getCodeFragment
    * @return a string representing the code fragment for this action.
    * An empty string is returned if no implementation has been added for this action.
    */
   public String getCodeFragment() {
      // An implementation whose sequence was never set returns null, not "".
      if (implementation==null) {
         return "";
      }
      return implementation.getActionSequence();
   }
   /**
    * setCodeFragment
    * @param value string representing code fragment for the action.
    * @post a code fragment object is created if necessary and the action sequence of the code fragement is set to value.
    */   
   public void setCodeFragment(String value) {
      //if no implementation is existing for the action create one
      if(implementation==null){
         // The fragment's constructor sets its parent directly, so the link is two-way without a
         // setParent call.
         implementation = new CodeFragment(this);   //set this action as a parent of the code fragment
      } 
      implementation.setActionSequence(value);
   }
    /**
    * getImplementation
    * @return the code fragment object for this action.
    */
   public CodeFragment getImplementation() {
      return implementation;
   }
  
   /**
    * setImplementation
    *
    *@param value code fragment object.
    *@post the code fragment object is assigned to this action.
    */
   public void setImplementation(CodeFragment value){
      //Assumption:  the CodeFragment that is oldImplentation has a parent of this action.   while the code fragment that is trying to be set has no parent
       
      //STEP ONE:  remove the relationship between the old code fragment and this processStep (the parent of the codefragment)
      //           if there is an implementation fragment object assigned to this action
      if(this.implementation!=null){
         //remove the relationship between new and old
         this.implementation.parent=null;
      }
      
      //STEP TWO:  create the relationship between the new code fragment and this processStep (the parent of the codefragment)
      //           if there is an implementation fragment object to be assigned to this action
      if(value!=null){
         //detach the new code fragment from its previous parent
         value.setParent(null);
         // setParent(null) above clears the implementation of the fragment's previous owner.
         // parent is then set directly, because setParent(this) would call back into
         // setImplementation.
         value.parent=this;
      }

      //STEP THREE:  complete the assignment
      this.implementation = value;

   }

   /**
    * setGraphicsId.
    * @param value the new value to assign the graphicsId property to.
    * Since the graphicsId is used in building the uid, the uid is rebuilt as "Action_" followed by the graphics id.
    */
   public void setGraphicsId(int value) {
      // uid is derived from graphicsId, so id 42 gives "Action_42". The two are always set
      // together here.
      graphicsId = value;
      String prefix = "Action" + "_";
      uid = prefix + graphicsId;
   }


   // ================================= Serialization ====================================
   private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
      
      // The version is written first so readObject can pick the field layout. Field order must
      // match readObject.
      os.writeInt(objectVersion);
      switch(objectVersion) {
         case 1:
            os.writeObject(messageOfInvoked);
            os.writeObject(implementation);

            break;
         default:
            throw new java.io.IOException("Unknown version in serializing object.");
      }
   }

   private void readObject(java.io.ObjectInputStream os) throws java.io.IOException, java.lang.ClassNotFoundException {
	  
	  objectVersion = os.readInt(); 
      switch(objectVersion) {
         case 1:
            messageOfInvoked = (Message)os.readObject();
            // Goes through setImplementation so the fragment's parent points back at this action.
            setImplementation((CodeFragment)os.readObject());
            // Reset after reading, so a later write uses the current version's layout.
            objectVersion = ModelElement.getCurrentVersion();
            break;
         default:
            throw new java.io.IOException("Unknown version in de-serializing object.  Object's version is too advance.");
      }
   } 

}
