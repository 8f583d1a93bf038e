package verificationapi;

/** The server's phone verification calls. */
public class VerificationService {
}
