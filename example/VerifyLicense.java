import com.V.g.T.reflect.LicenseIdQuery;
import com.V.g.T.reflect.LicenseVerifier;
import com.V.g.T.reflect.PresenceQuery;

import java.nio.file.Files;
import java.nio.file.Path;

// Reads a stored licence value from the file named by the first argument and asks LicenseVerifier about it.
public class VerifyLicense {
    public static void main(String[] args) throws Exception {
        String stored = Files.readString(Path.of(args[0])).trim();
        LicenseVerifier verifier = new LicenseVerifier(stored);
        System.out.println("licence present: " + verifier.resolve(new PresenceQuery() {}));
        System.out.println("licence id: " + verifier.resolve(new LicenseIdQuery() {}));
    }
}
