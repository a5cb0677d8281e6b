/*
 * Converts between plain CORBA object references and IEngine. narrow and unchecked_narrow wrap a
 * reference's delegate in an _IEngineStub, and read, write, insert and extract pass references
 * through portable streams and Any values. bind gets the named engine from the vendor ORB and
 * narrows it.
 */
package IdlStubs;


/**
* IdlStubs/IEngineHelper.java .
* Written by hand in the style of the IDL-to-Java compiler from IdlStubs.idl (generated at build time,
* this one file excepted) for the vendor ORB's bind(ORB, String).
*/


abstract public class IEngineHelper
{
  private static String  _id = "IDL:IdlStubs/IEngine:1.0";

  public static void insert (org.omg.CORBA.Any a, IdlStubs.IEngine that)
  {
    // The reference is written to a scratch stream, and read_value then loads those bytes into the
    // Any under IEngine's TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static IdlStubs.IEngine extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The TypeCode is built once, under the class lock, with the ORB that ORB.init() returns
      // when given no arguments.
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (IdlStubs.IEngineHelper.id (), "IEngine");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static IdlStubs.IEngine read (org.omg.CORBA.portable.InputStream istream)
  {
    // Naming the stub class lets the ORB build an _IEngineStub itself; narrow then returns it
    // unchanged.
    return narrow (istream.read_Object (_IEngineStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, IdlStubs.IEngine value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static IdlStubs.IEngine narrow (org.omg.CORBA.Object obj)
  {
    // A null reference gives null, and an IEngine is returned as it is. Otherwise _is_a checks the
    // id, which can mean a remote call, and a mismatch throws BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof IdlStubs.IEngine)
      return (IdlStubs.IEngine)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The new stub shares the reference's delegate, so its calls go to the same object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      IdlStubs._IEngineStub stub = new IdlStubs._IEngineStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static IdlStubs.IEngine unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof IdlStubs.IEngine)
      return (IdlStubs.IEngine)obj;
    else
    {
      // As in narrow, but without the _is_a check, so a wrong type shows up only on the first
      // call.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      IdlStubs._IEngineStub stub = new IdlStubs._IEngineStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  // the vendor ORB's bind: the running engine of this name, found through the directory agent;
  // org.omg.CORBA.OBJECT_NOT_EXIST when none answers
  public static IdlStubs.IEngine bind (org.omg.CORBA.ORB orb, String name)
  {
    // The cast expects the vendor ORB; any other ORB class throws ClassCastException.
    return narrow (((com.inprise.vbroker.CORBA.ORB)orb).bind (id (), name));
  }

}
