package mappers;

import accounts.AccountState;

import api.ApiResponse;

/** Reads an account's state from an API answer. */
public interface AccountMapper {
    AccountState map(ApiResponse response);
}
