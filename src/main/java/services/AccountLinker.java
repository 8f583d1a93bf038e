package services;

import mappers.ResponseMapper;

/** Maps the answers of linking an MTN or M-Pesa account. */
public class AccountLinker {
    public final ResponseMapper mtnMapper;
    public final ResponseMapper mpesaMapper;

    public AccountLinker(ResponseMapper mtnMapper, ResponseMapper mpesaMapper) {
        this.mtnMapper = mtnMapper;
        this.mpesaMapper = mpesaMapper;
    }
}
