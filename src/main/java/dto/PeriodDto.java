package dto;

import java.util.Date;

/** A period as the API sends it: its start and end. */
public final class PeriodDto {
    public final Date start;
    public final Date end;

    public PeriodDto(Date start, Date end) {
        this.start = start;
        this.end = end;
    }
}
