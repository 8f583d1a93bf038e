package repository;

import payments.CardService;
import sources.TransactionsSource;

/** The wallet transactions the transactions screen lists (source) and the calls about the cards (cardService). */
public final class TransactionsRepository {
    public final TransactionsSource source;
    public final CardService cardService;

    public TransactionsRepository(TransactionsSource source, CardService cardService) {
        this.source = source;
        this.cardService = cardService;
    }
}
