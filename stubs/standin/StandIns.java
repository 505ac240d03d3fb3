// Starts the stand-in servers on this machine: the backend gateway and the sign-in provider, on
// the loopback ports the app's settings name (src/main/assets/remote_config.json).
//   java -cp <class path> standin.StandIns [--maintenance] [gatewayPort [signInPort]]
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StandIns {
    public static final int GATEWAY_PORT = 18443;
    public static final int SIGN_IN_PORT = 18444;

    private StandIns() {
    }

    public static void main(String[] args) throws IOException {
        boolean maintenance = false;
        List<Integer> ports = new ArrayList<>();
        for (String arg : args) {
            if (arg.equals("--maintenance")) maintenance = true;
            else ports.add(Integer.parseInt(arg));
        }
        BackendStandIn gateway = new BackendStandIn();
        gateway.setMaintenance(maintenance);
        OidcStandIn signIn = new OidcStandIn();
        int gatewayPort = gateway.start(ports.size() > 0 ? ports.get(0) : GATEWAY_PORT);
        int signInPort = signIn.start(ports.size() > 1 ? ports.get(1) : SIGN_IN_PORT);
        System.out.println("Gateway stand-in on https://localhost:" + gatewayPort + (maintenance ? " (maintenance)" : ""));
        System.out.println("Sign-in stand-in on https://localhost:" + signInPort + "/op/oidc/");
    }
}
