package Model;

import java.util.Vector;

public class CodeFragment implements java.io.Serializable {

   private String actionSequence;
   /**
    * Public because Action.setImplementation assigns it directly.
    */
   public Action parent;

   static final long serialVersionUID = 1234554321L;   
   private int objectVersion = ModelElement.getCurrentVersion();
   
   /**
    * Constructor that sets the action paramter as the parent.
    */
   public CodeFragment(Action action) {
      super();
      // Sets only this side of the link. Action.setCodeFragment stores the fragment itself.
      parent = action;
   } 
   
   /**
    * getActionSequence
    * @return string representing the code for this code fragment.
    */
   public String getActionSequence(){
      return actionSequence;
   }
   /**
    * setActionSequence
    * @param value string representing 'code'/code fragment in the 'code fragment' .
    */   
   public void setActionSequence(String value){
      actionSequence = value;
   }
   /**
    * getParent
    * @return the parent of the code fragment.  The Action that owns this codefragment.  Used as a back loop. 
    */
   public Action getParent(){
      return parent;
   }
  
   /**setParent
    * @param value Action that owns this code fragment.
    */
   public void setParent(Action value){
      //Assumption:  the Action that is oldParent has a parent of this CodeFragment.   while the action that is trying to be set has no parent

      //STEP ONE: remove the relationship between the old action and this codeFragment 
      //          if there is a parent action  assigned to this code fragment 
      if(this.parent!=null){  
         // The old action loses its fragment.
         this.parent.implementation=null;
      }

      //STEP TWO:  create the relationship between the new action and this codeFragment
      //           if there is a parent action assigned to this code fragment
      if(value!=null){
         // Detaches the action's current fragment first. implementation is then set directly,
         // because setImplementation(this) would call back into setParent.
         value.setImplementation(null);
         value.implementation=this;
      }   
      //STEP THREE:  complete the assignment
      this.parent=value;
   }

   /**
    * getLocalVars
    * @return a vector of local variable declarations used in the implementation.
    */
   public Vector getLocalVars(){
      return localVars;
   }
   /**
    * setLocalVars
    * @param value Vector of local variable declarations.
    */
   public void setLocalVars(Vector value){
      localVars=value;
   }
   /**
    * Serialized along with the other fields.
    */
   private Vector localVars;

   
   // ================================= Serialization ====================================
   private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
	  
      // Field order must match readObject.
      os.writeInt(objectVersion);
      switch(objectVersion) {
         case 1:
            os.writeObject(localVars);
            os.writeObject(actionSequence);
            // Writing the parent also serializes the owning Action, which refers back here. Java
            // serialization writes a back reference for the repeat.
            os.writeObject(parent);
            break;
         default:
            throw new java.io.IOException("Unknown version in serializing object.");
      }
   }

   private void readObject(java.io.ObjectInputStream os) throws java.io.IOException, java.lang.ClassNotFoundException {
      objectVersion = os.readInt();
      switch(objectVersion) {
         case 1:
            localVars = (Vector)os.readObject();
            actionSequence = (String)os.readObject();
            // Assigned directly, without setParent, unlike the approach in Action.readObject.
            parent = (Action)os.readObject();
            objectVersion = ModelElement.getCurrentVersion(); 
            break;
         default:
            throw new java.io.IOException("Unknown version in de-serializing object.  Object's version is too advance.");
      }
   } 
}
