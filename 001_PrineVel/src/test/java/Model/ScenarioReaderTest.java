/*
 * Tests reading scenario XML into a ReposScenario's ModelScenario through XMLBaseProcessor.parse
 * with an XMLModelScenario handler. The first test reads home/SampleScenario.xml and checks node
 * order and uids, node flags, the child processes of a repeated and a plain sub-activity, and link
 * kinds, ends, guards and exception names. The second checks that unknown elements are skipped
 * together with their content, and that truncated XML raises XMLException. The helpers turn lists
 * into strings, so that one assertEquals compares a whole list in order.
 */
package Model;

import static org.junit.jupiter.api.Assertions.*;

import JallaLin.XMLBaseProcessor;
import JallaLin.XMLReposEntities.XMLModelScenario;
import PrineVel.Exceptions.XMLException;
import Server.RepositoryServices.ReposScenario;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ScenarioReaderTest
{
   /**
    * Relies on each element's string form, which the expected values show as the uid, such as
    * Initial_1.
    */
   private static String uids(List<?> elements) {
      return elements.stream().map(String::valueOf).collect(Collectors.joining(" "));
   }

   private static String links(ModelProcess p) {
      // The link list is untyped, hence the casts. Each link prints as its class name and from>to,
      // with the ends shown in the same uid form.
      return ((List<?>) p.getLinks()).stream().map(o -> (ModelLink) o)
         .map(l -> l.getClass().getSimpleName() + " " + l.getFrom() + ">" + l.getTo())
         .collect(Collectors.joining(", "));
   }

   @Test
   void readsSampleScenarioIntoModel() throws Exception {
      ReposScenario rs = new ReposScenario();
      try (InputStream in = new FileInputStream("home/SampleScenario.xml")) {
         XMLBaseProcessor.parse(in, new XMLModelScenario(), rs);
      }
      ModelScenario scenario = rs.getModelScenario();
      assertEquals("Sample scenario", scenario.getDescription());
      assertEquals(2, scenario.getVersion());
      ModelProcess main = scenario.getImplementation();

      // Graphics id 8 is missing here because it belongs to the Message link checked below.
      assertEquals("Initial_1 Fork_2 SubDiagram_3 Action_4 SubDiagram_5 Join_6 FailureEnd_7 SuccessEnd_9", uids(main.getNodes()));
      Initial initial = main.getInitialNode();
      // The initial node is the same instance as the first node in the list, not a separate copy.
      assertSame(main.getNodes().get(0), initial);
      assertTrue(initial.isUserModified());
      assertEquals(3, initial.getVersion());
      assertEquals("start here", initial.getDescription());
      assertFalse(((ModelNode) main.getNodes().get(1)).isUserModified());
      assertEquals("svc.invokeDocument(\"OrderDoc\", order);", ((Action) main.getNodes().get(3)).getCodeFragment());

      // A RepeatedActivity carries the SubDiagram_ prefix like Activity. Graphics ids inside its
      // child process start again at 1.
      RepeatedActivity loop = (RepeatedActivity) main.getNodes().get(2);
      assertEquals("BusObjArray item Order", loop.getIteratorType() + " " + loop.getIteratorVariable() + " " + loop.getIteratorBusinessObj());
      assertEquals("Initial_1 Action_2", uids(loop.getChild().getNodes()));
      assertEquals("Transition Initial_1>Action_2", links(loop.getChild()));
      Activity sub = (Activity) main.getNodes().get(4);
      assertEquals("Initial_1 FailureEnd_2", uids(sub.getChild().getNodes()));
      assertSame(sub.getChild().getNodes().get(0), sub.getChild().getInitialNode());

      // Links keep document order. The first one is a Message rather than a Transition, and Join_6
      // has two outgoing transitions.
      assertEquals("Message Initial_1>Fork_2, Transition Fork_2>SubDiagram_3, Transition Fork_2>Action_4, "
         + "Transition Action_4>SubDiagram_5, Transition SubDiagram_3>Join_6, Transition SubDiagram_5>Join_6, "
         + "Transition Join_6>FailureEnd_7, Transition Join_6>SuccessEnd_9", links(main));
      assertEquals("Message_8", ((ModelLink) main.getLinks().get(0)).getUid());
      Transition guarded = (Transition) main.getLinks().get(1);
      assertEquals("order != null", guarded.getGuard().getConditionExpression());
      assertSame(guarded, guarded.getGuard().getOwner());
      // Index 6 is Join_6>FailureEnd_7, the failure path, which carries the exception name.
      assertEquals("JavaException", ((Transition) main.getLinks().get(6)).getExceptionName());
   }

   @Test
   void skipsUnknownTagsAndReportsBadXml() throws Exception {
      ReposScenario rs = new ReposScenario();
      // The DiagramBody inside Other must not be read as the diagram's body. ServiceNode is
      // unknown and dropped. ForkNode, whose Node has no id, becomes a Fork with graphics id 0.
      String xml = "<S><Diagram Name='M'><Other><DiagramBody/></Other><DiagramBody><Nodes>"
         + "<ServiceNode><Node/></ServiceNode><ForkNode><PseudoState><Node/></PseudoState></ForkNode>"
         + "</Nodes></DiagramBody></Diagram></S>";
      XMLBaseProcessor.parse(new ByteArrayInputStream(xml.getBytes()), new XMLModelScenario(), rs);
      assertEquals("[Fork_0]", String.valueOf(((List<?>) rs.getModelScenario().getImplementation().getNodes()).stream()
         .map(n -> n.getClass().getSimpleName() + "_" + ((ModelNode) n).getGraphicsId()).toList()));

      // Unclosed elements fail the parse with XMLException instead of leaving a partial model.
      assertThrows(XMLException.class, () ->
         XMLBaseProcessor.parse(new ByteArrayInputStream("<S><Diagram>".getBytes()), new XMLModelScenario(), new ReposScenario()));
   }
}
