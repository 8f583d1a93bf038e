package submitrecords;

import domain.SubmitResult;
import model.ServiceArea;

/** A submitted order's result and the area it was submitted in. */
public final class SubmitRecord {
    public final ServiceArea area;
    public final SubmitResult result;

    public SubmitRecord(ServiceArea area, SubmitResult result) {
        this.area = area;
        this.result = result;
    }
}
