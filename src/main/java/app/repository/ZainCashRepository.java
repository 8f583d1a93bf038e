package app.repository;

import data.CardLookup;

/**
 * The top-up terms of the passenger's ZainCash wallet method, by the payment card (method) they belong to, kept as
 * the wallet methods' CardLookup that the ZainCash step (app.dispatch5.WalletQueryMapper) queries. The terms are the
 * method's payment.AppSettings: primary is its minimum top-up (an app.registry.TopUpResult).
 */
public final class ZainCashRepository extends CardLookup {
}
