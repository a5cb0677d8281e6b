/*
 * Tests CxConfig on an InterchangeSystem.cfg: bracketed sections, name = value lines, comments,
 * values kept or marked for encryption, rewriting through update, upgrading old files and
 * reporting syntax errors. Each test writes the file into a temporary home and loads it through
 * CxContext.setGlobalConfig or the constructor. Messaging and logging are set before each test
 * because errors are formatted from the message file and logged.
 */
package PrineVel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CxConfigTest
{
	@TempDir
	Path home;

	@BeforeEach
	void messages()
	{
		CxContext.setGlobalMessaging("home/InterchangeSystem.txt", "");
		CxContext.setGlobalLogging(home.resolve("InterchangeSystem.log").toString());
	}

	private String write(String text) throws Exception
	{
		Path cfg = home.resolve("InterchangeSystem.cfg");
		Files.writeString(cfg, text);
		return cfg.toString();
	}

	@Test
	void readsQueriesChangesAndRewritesTheFile() throws Exception
	{
		// Encrypted with the same key as INSTALLID, so the *= value decrypts when read.
		String secret = new CxEncryptJavaInterface().encrypt("s3cret", "key1");
		// *= marks a stored encrypted value and &= a plain value to be encrypted. The USER_NAME
		// value a=b shows that only the first = splits name from value.
		String file = write("# comment\n[CONFIGURATION_FILE]\nVersion = 3.1.2\nINSTALLID = key1\n\n"
			+ "[REPOSITORY]\n   # indented comment\nUSER_NAME = a=b\nPASSWORD *= " + secret + "\nOTHER &= plain\n[CORBA A]\nOAport = 0\n");
		CxConfig config = CxContext.setGlobalConfig(file, "4.0.0");

		assertEquals("a=b", config.getAttrValue("REPOSITORY", "USER_NAME"));
		assertEquals("s3cret", config.getAttrValue("REPOSITORY", "PASSWORD"));
		assertEquals("plain", config.getAttrValue("REPOSITORY", "OTHER"));
		// A value written with &= already counts as encrypted.
		assertTrue(config.isEncrypted("REPOSITORY", "OTHER"));
		assertFalse(config.isEncrypted("REPOSITORY", "USER_NAME"));
		CxConfigException e = assertThrows(CxConfigException.class, () -> config.getAttrValue("NONE", "X"));
		assertEquals("Section NONE not found in the configuration file.", e.getMessage());
		assertThrows(CxConfigException.class, () -> config.getAttrValue("REPOSITORY", "NONE"));
		// Unlike getAttrValue, the UI lookup gives "0" for a missing section instead of throwing.
		assertEquals("0", config.getAttrValueFromUI("NEW", "X"));
		config.setAttrValue("REPOSITORY", "USER_NAME", "u");
		config.removeAttrValue("REPOSITORY", "OTHER");
		assertThrows(CxConfigException.class, () -> config.getAttrValue("REPOSITORY", "OTHER"));
		// Changes stay in memory; nothing is written next to the file before update.
		assertFalse(new File(file + "main").exists());

		// update keeps a _bak copy and writes the password in encrypted form only. The CORBA
		// section's OAport line does not come back in its original form.
		config.update();
		assertTrue(new File(file + "_bak").exists());
		String text = Files.readString(Path.of(file));
		assertFalse(text.contains("s3cret"));
		assertFalse(text.contains("[CORBA A]\nOAport"));
		CxConfig reread = CxContext.setGlobalConfig(file, "4.0.0");
		assertEquals("u", reread.getAttrValue("REPOSITORY", "USER_NAME"));
		assertEquals("s3cret", reread.getAttrValue("REPOSITORY", "PASSWORD"));
	}

	@Test
	void encryptsNowWithANewKeyAndKeepsItInTheFile() throws Exception
	{
		// With no INSTALLID and a value marked &=, loading creates a key and flags that the file
		// must be rewritten.
		String file = write("[CONFIGURATION_FILE]\nVersion = 3.1.2\n[REPOSITORY]\nPASSWORD &= pw\n");
		CxConfig config = CxContext.setGlobalConfig(file, "4.0.0");
		assertTrue(config.updateConfigFile);
		assertFalse(config.getAttrValue("CONFIGURATION_FILE", "INSTALLID").isEmpty());
		assertEquals("pw", config.getAttrValue("REPOSITORY", "PASSWORD"));

		config.update();
		assertTrue(Files.readString(Path.of(file)).contains("PASSWORD *= "));
		assertEquals("pw", CxContext.setGlobalConfig(file, "4.0.0").getAttrValue("REPOSITORY", "PASSWORD"));
	}

	@Test
	void upgradesAnOldFileThroughEveryConfigurable() throws Exception
	{
		// A file without a CONFIGURATION_FILE section is saved as a _1.0.0 copy before anything
		// else happens.
		String old = "[REPOSITORY]\nPASSWORD = pw\n";
		String file = write(old);
		CxConfig config = CxContext.setGlobalConfig(file, "4.0.0");
		assertEquals(old, Files.readString(Path.of(file + "_1.0.0")));
		// Supplying a new key and setting newInstallID is what lets the upgrade encrypt the old
		// plain password.
		config.setAttrValue("CONFIGURATION_FILE", "INSTALLID", new CxEncryptJavaInterface().genkey());
		config.newInstallID = true;
		assertTrue(config.needUpgrade("3.1.2"));
		config.upgrade("3.1.2");

		String text = Files.readString(Path.of(file));
		assertTrue(text.contains("Version = 3.1.2") && text.contains("PASSWORD *= "), text);
		CxConfig reread = CxContext.setGlobalConfig(file, "4.0.0");
		assertFalse(reread.needUpgrade("3.1.2"));
		assertEquals("pw", reread.getAttrValue("REPOSITORY", "PASSWORD"));
	}

	@Test
	void aBadLineIsASyntaxErrorNamingFileAndLineAndLeavesNoCopy() throws Exception
	{
		for (String line : new String[] { "   #text", "= x" })
		{
			String file = write("[CONFIGURATION_FILE]\nVersion = 3.1.2\n" + line + "\n");
			CxConfigException e = assertThrows(CxConfigException.class, () -> new CxConfig(file, "4.0.0"));
			assertEquals("Syntax error in configuration file " + file + " at line 3: " + line, e.getMessage());
			// Only the config and log files remain, so a failed load leaves no backup or versioned
			// copy.
			assertEquals(Set.of("InterchangeSystem.cfg", "InterchangeSystem.log"), Set.of(home.toFile().list()), line);
		}
		// A name = value line before any section header is also a syntax error.
		write("Name = x\n");
		assertThrows(CxConfigException.class, () -> new CxConfig(home + "/InterchangeSystem.cfg", "4.0.0"));
	}

	@Test
	void aFailedRewriteLeavesTheFileAsItWas() throws Exception
	{
		// The stored value cannot be decrypted, so reading it fails. update fails too, and the
		// file keeps its exact text.
		String text = "[CONFIGURATION_FILE]\nVersion = 3.1.2\nINSTALLID = k\n[REPOSITORY]\nPASSWORD *= notciphertext\n";
		String file = write(text);
		CxConfig config = CxContext.setGlobalConfig(file, "4.0.0");
		assertThrows(CxConfigDecryptionFailureException.class, () -> config.getAttrValue("REPOSITORY", "PASSWORD"));
		assertThrows(CxConfigException.class, config::update);
		assertEquals(text, Files.readString(Path.of(file)));
	}
}
