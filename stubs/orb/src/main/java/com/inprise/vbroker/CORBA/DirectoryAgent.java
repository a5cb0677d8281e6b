// Stands in for the ORB vendor's directory agent (finds a running object by its name) and for its bind
// support policy. An IOR interceptor leaves the object reference template of each POA created with the
// bind support policy in the agent folder; find rebuilds the reference for a name from every template
// there and returns the first object that answers.
package com.inprise.vbroker.CORBA;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.Policy;
import org.omg.IOP.Codec;
import org.omg.IOP.CodecFactoryHelper;
import org.omg.IOP.ENCODING_CDR_ENCAPS;
import org.omg.IOP.Encoding;
import org.omg.PortableInterceptor.IORInfo;
import org.omg.PortableInterceptor.IORInterceptor_3_0;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitializer;
import org.omg.PortableInterceptor.ObjectReferenceTemplate;
import org.omg.PortableInterceptor.ObjectReferenceTemplateHelper;
import org.omg.PortableInterceptor.PolicyFactory;

public class DirectoryAgent extends LocalObject
	implements ORBInitializer, PolicyFactory, IORInterceptor_3_0
{
	/** the vendor's bind support policy type */
	public static final int BIND_SUPPORT_POLICY_TYPE = 1447645953;

	private final ORB orb = ORB.initializing;

	public void pre_init(ORBInitInfo info)
	{
		info.register_policy_factory(BIND_SUPPORT_POLICY_TYPE, this);
	}

	public void post_init(ORBInitInfo info)
	{
		try
		{
			info.add_ior_interceptor(this);
		}
		catch (Exception e)
		{
			throw new org.omg.CORBA.INITIALIZE(e.toString());
		}
	}

	public Policy create_policy(int type, Any value)
	{
		return new BindSupportPolicy();
	}

	public void establish_components(IORInfo info)
	{
	}

	public void components_established(IORInfo info)
	{
		if (info.get_effective_policy(BIND_SUPPORT_POLICY_TYPE) == null || orb == null)
			return;
		try
		{
			ObjectReferenceTemplate template = info.adapter_template();
			Any any = orb.create_any();
			ObjectReferenceTemplateHelper.insert(any, template);
			byte[] bytes = codec(orb).encode_value(any);
			orb.agentDir.mkdirs();
			String file = String.join("_", template.adapter_name()) + "_" + Integer.toHexString(Arrays.hashCode(bytes));
			Files.write(new File(orb.agentDir, file).toPath(), bytes);
		}
		catch (Exception e)
		{
			throw new org.omg.CORBA.INTERNAL(e.toString());
		}
	}

	public void adapter_manager_state_changed(int id, short state)
	{
	}

	public void adapter_state_changed(ObjectReferenceTemplate[] templates, short state)
	{
	}

	public String name()
	{
		return "DirectoryAgent";
	}

	public void destroy()
	{
	}

	static org.omg.CORBA.Object find(org.omg.CORBA.ORB orb, File agentDir, String repositoryId, String name)
	{
		File[] files = agentDir.listFiles();
		for (int i = 0; files != null && i < files.length; i++)
		{
			try
			{
				Any any = codec(orb).decode_value(Files.readAllBytes(files[i].toPath()), ObjectReferenceTemplateHelper.type());
				org.omg.CORBA.Object obj = ObjectReferenceTemplateHelper.extract(any).make_object(repositoryId, name.getBytes());
				if (!obj._non_existent())
					return obj;
			}
			catch (Exception e)
			{
				// a server that is down or a template that cannot be read: try the next one
			}
		}
		throw new OBJECT_NOT_EXIST("no object named " + name);
	}

	private static Codec codec(org.omg.CORBA.ORB orb) throws Exception
	{
		return CodecFactoryHelper.narrow(orb.resolve_initial_references("CodecFactory"))
			.create_codec(new Encoding(ENCODING_CDR_ENCAPS.value, (byte) 1, (byte) 2));
	}

	static class BindSupportPolicy extends LocalObject implements Policy
	{
		public int policy_type()
		{
			return BIND_SUPPORT_POLICY_TYPE;
		}

		public Policy copy()
		{
			return this;
		}

		public void destroy()
		{
		}
	}
}
