/*
 * Adds three iterator settings to Activity, each a string that stays null until set; the
 * constructor passes the enclosing process and the supplied body process straight to Activity.
 */
package Model;

/**
 * A sub-activity that runs its body process once for each element the iterator yields.
 */
public class RepeatedActivity extends Activity {

   /**
    * The same value as the other model classes; changing it makes instances serialized before
    * unreadable.
    */
   static final long serialVersionUID = 1234554321L;

   private String iteratorType;
   private String iteratorVariable;
   private String iteratorBusinessObj;

   public RepeatedActivity(ModelProcess parentProcess, ModelProcess body) {
      super(parentProcess, body);
   }

   public String getIteratorType() {
      return iteratorType;
   }

   public void setIteratorType(String value) {
      iteratorType = value;
   }

   public String getIteratorVariable() {
      return iteratorVariable;
   }

   public void setIteratorVariable(String value) {
      iteratorVariable = value;
   }

   public String getIteratorBusinessObj() {
      return iteratorBusinessObj;
   }

   public void setIteratorBusinessObj(String value) {
      iteratorBusinessObj = value;
   }
}
