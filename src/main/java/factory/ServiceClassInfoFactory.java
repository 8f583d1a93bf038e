package factory;

import app.model.GeoPoint;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.function.Supplier;

import models.SelectionContext;

import orderscreens.OrderChildScreen;
import orderscreens.ServiceClassInfo;

import serviceclass.ServiceClass;

import transition.TransitionType;

/** Builds the details screen of a service class (kind 22): its offers, the selection and the pickup point. */
public final class ServiceClassInfoFactory implements Supplier {
    public final Dependencies owner;
    public final ServiceClassInfo info;

    public ServiceClassInfoFactory(Dependencies owner, ServiceClass serviceClass, List offers, BehaviorSubject selectedClass, SelectionContext context, GeoPoint pickup) {
        this.owner = owner;
        this.info = new ServiceClassInfo(serviceClass, offers, selectedClass, context, pickup);
    }

    @Override
    public final Object get() {
        OrderChildScreen screen = new OrderChildScreen(owner.router, 22, info);
        screen.transition = TransitionType.FROM_BOTTOM;
        return screen;
    }
}
