/* Stand-in for WebSphere Application Server: the ORB of the server and of its clients. */
package standin;

import com.sun.corba.ee.impl.presentation.rmi.PresentationManagerImpl;
import com.sun.corba.ee.impl.presentation.rmi.proxy.StubFactoryFactoryProxyImpl;
import com.sun.corba.ee.spi.presentation.rmi.PresentationManager;

import java.util.Properties;

import org.omg.CORBA.ORB;

public class Orb {
    /** Starts an ORB: a server's listens on the port, a client's (port 0) on none. */
    public static ORB init(int port) {
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        PresentationManagerImpl manager = (PresentationManagerImpl) com.sun.corba.ee.spi.orb.ORB.getPresentationManager();
        manager.setDynamicStubFactoryFactory(new GeneratedStubsFirst(manager.getStaticStubFactoryFactory()));
        Properties properties = new Properties();
        properties.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        // Lets a stub whose object lives in this ORB call its servant directly (the stub's local path).
        properties.setProperty("com.sun.corba.ee.ORBAllowLocalOptimization", "true");
        if (port > 0) {
            for (String name : new String[] { "com.sun.corba.ee.POA.ORBPersistentServerPort", "com.sun.corba.ee.ORBServerPort",
                    "org.omg.CORBA.ORBInitialPort" }) {
                properties.setProperty(name, Integer.toString(port));
            }
        }
        return ORB.init(new String[0], properties);
    }

    /** Uses a generated _X_Stub class where one exists, else the ORB's proxy stubs (which also give the ties). */
    private static class GeneratedStubsFirst extends StubFactoryFactoryProxyImpl {
        private final PresentationManager.StubFactoryFactory generated;

        GeneratedStubsFirst(PresentationManager.StubFactoryFactory generated) {
            this.generated = generated;
        }

        public PresentationManager.StubFactory createStubFactory(String className, boolean isIDLStub, String remoteCodeBase,
                Class expectedClass, ClassLoader classLoader) {
            try {
                return generated.createStubFactory(className, isIDLStub, remoteCodeBase, expectedClass, classLoader);
            } catch (RuntimeException noGeneratedStub) {
                return super.createStubFactory(className, isIDLStub, remoteCodeBase, expectedClass, classLoader);
            }
        }
    }
}
