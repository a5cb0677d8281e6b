package com.valredor.DataHandlers;

import AppSide_Connector.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Runs data handlers both ways on sample files. The arguments come in threes: the handler class,
 * the name of its configuration business object and the data file. For each, the file is turned
 * into a business object, which is printed and turned back into text.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		for (int i = 0; i + 2 < args.length; i += 3)
		{
			DataHandler dh = (DataHandler) Class.forName(args[i]).getDeclaredConstructor().newInstance();
			BusinessObjectInterface config = JavaConnectorUtil.createBusinessObject(args[i + 1]);
			String data = new String(Files.readAllBytes(Paths.get(args[i + 2])), "UTF-8");
			System.out.println("== " + args[i + 2] + " with " + args[i]);
			BusinessObjectInterface bo = dh.getBO(data, config);
			System.out.println(bo);
			System.out.println(dh.getStringFromBO(bo, config));
		}
	}
}
