/*
 * Registers four service suppliers with ServiceHooks.init when this class is initialized, in the
 * order first, second, third, fourth. The results for the second and third supplier are kept as
 * public fields. Each supplier is a Callable whose call reads a static field of its own holder
 * class. That service is therefore constructed only when the holder class is first initialized,
 * which happens on the first call to that Callable.
 */
package services;

import be.FirstServiceImpl;
import be.FourthServiceImpl;
import be.SecondServiceImpl;
import be.SharedServiceImpl;
import be.ThirdServiceImpl;

import ge.ServiceHooks;

import java.util.concurrent.Callable;

import md.Service;

public final class ServiceHolder {
    public static final Service firstService;
    public static final Service secondService;

    static {
        // The value returned for the first supplier is not kept. The same goes for the fourth.
        ServiceHooks.init(new FirstCallable());
        firstService = ServiceHooks.init(new SecondCallable());
        secondService = ServiceHooks.init(new ThirdCallable());
        // reading the shared instance makes sure its class is initialized
        SharedServiceImpl shared = SharedServiceImpl.INSTANCE;
        SharedServiceImpl sharedAgain = SharedServiceImpl.INSTANCE;
        ServiceHooks.init(new FourthCallable());
    }

    /**
     * Repeated calls return the same FirstServiceImpl, because the holder field is static final
     * and set once.
     */
    public static final class FirstCallable implements Callable {
        @Override // java.util.concurrent.Callable
        public Object call() {
            return FirstHolder.service;
        }
    }

    public static final class FirstHolder {
        /**
         * Created on the first access to FirstHolder, which class initialization makes happen only
         * once.
         */
        public static final Service service = new FirstServiceImpl();
    }

    public static final class FourthCallable implements Callable {
        @Override // java.util.concurrent.Callable
        public Object call() {
            return FourthHolder.service;
        }
    }

    public static final class FourthHolder {
        public static final Service service = new FourthServiceImpl();
    }

    public static final class SecondCallable implements Callable {
        @Override // java.util.concurrent.Callable
        public Object call() {
            return SecondHolder.service;
        }
    }

    public static final class SecondHolder {
        public static final Service service = new SecondServiceImpl();
    }

    public static final class ThirdCallable implements Callable {
        @Override // java.util.concurrent.Callable
        public Object call() {
            return ThirdHolder.service;
        }
    }

    public static final class ThirdHolder {
        public static final Service service = new ThirdServiceImpl();
    }
}
