package Model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModelTest
{
   /**
    * Serializes to bytes and reads back a separate object graph, so the identity checks on the
    * copy test links inside the copy only.
    */
   private static Object roundTrip(Object o) throws Exception {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
         out.writeObject(o);
      }
      return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
   }

   @Test
   void buildsModelAndRoundTripsIt() throws Exception {
      ModelProcess p = new ModelProcess(null);
      Action act = new Action(p);
      act.setGraphicsId(42);
      assertEquals("Action_42", act.getUid());
      assertEquals("", act.getCodeFragment());
      act.setCodeFragment("svc.invokeDocument(\"OrderDoc\");");

      Action other = new Action(p);
      CodeFragment moved = act.getImplementation();
      // Attaching the fragment to another action detaches it from the first. Setting the parent
      // from the fragment's side moves it back, so either end of the link may be used.
      other.setImplementation(moved);
      assertNull(act.getImplementation());
      assertSame(other, moved.getParent());
      moved.setParent(act);
      assertNull(other.getImplementation());
      assertSame(moved, act.getImplementation());

      Action copy = (Action) roundTrip(act);
      assertEquals("svc.invokeDocument(\"OrderDoc\");", copy.getCodeFragment());
      // After deserialization the fragment points at the copied action, not at the original.
      assertSame(copy, copy.getImplementation().getParent());
      assertEquals("Action_42", copy.getUid());

      Activity sub = new Activity(p);
      sub.setGraphicsId(7);
      assertEquals("SubDiagram_7", ((Activity) roundTrip(sub)).getUid());

      Transition t = new Transition(p);
      Condition guard = new Condition(t);
      guard.setConditionExpression("x > 1");
      t.setGuard(guard);
      Transition t2 = new Transition(p);
      // Changing the guard's owner removes it from the old transition, just as setParent does for
      // fragments.
      guard.setOwner(t2);
      assertNull(t.getGuard());
      assertSame(guard, t2.getGuard());
      Transition tCopy = (Transition) roundTrip(t2);
      assertEquals("x > 1", tCopy.getGuard().getConditionExpression());
      assertSame(tCopy, tCopy.getGuard().getOwner());
   }

   private static List<String> invoked(String code) {
      CodeDependencyAnalyser cda = new CodeDependencyAnalyser(code, "svc", "invokeDocument");
      List<String> found = new ArrayList<>();
      // Each call continues after the previous match. An empty string ends the scan, so an invoked
      // argument that is itself empty would also end it.
      for (String doc; !(doc = cda.findNextInvokedArg()).isEmpty(); )
         found.add(doc);
      return found;
   }

   @Test
   void findsInvokedDocumentsOutsideComments() {
      // The call whose argument sits on the next line is still found, and the call after // on the
      // first line is skipped.
      assertEquals(List.of("OrderDoc", "InvoiceDoc"), invoked(
         "svc.invokeDocument(\"OrderDoc\", order);   // svc.invokeDocument(\"Old\")\n"
         + "svc.invokeDocument(\n    \"InvoiceDoc\", order);"));
      assertEquals(List.of("A"), invoked("/* svc.invokeDocument(\"C\") */ svc.invokeDocument(\"A\")"));
      // Ordinary code and an unrelated comment before the commented call must not shift where the
      // later comment is recognised.
      assertEquals(List.of("A"), invoked("int abcdefgh = 1; /* z */ y = 2; /* svc.invokeDocument(\"C\") */ svc.invokeDocument(\"A\")"));
      // A block comment running over a line break hides both calls inside it, C and D.
      assertEquals(List.of("B"), invoked("/* svc.invokeDocument(\"C\")\n svc.invokeDocument(\"D\") */ svc.invokeDocument(\"B\");"));
   }
}
