package PrineVel;

/**
 * A part with passwords in the configuration file; CxConfig.encryptConfigPasswords() lets each
 * encrypt its own under the current INSTALLID.
 */
public interface EncryptInterface
{
	void encryptAttribute() throws Exception;
}
