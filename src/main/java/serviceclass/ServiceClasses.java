package serviceclass;

import logging.Logger;

/** Where service class selection is logged. */
public final class ServiceClasses {
    public static final Logger LOG = Logger.forClass(ServiceClasses.class);

    private ServiceClasses() {
    }
}
