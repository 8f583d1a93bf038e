package mappers;

import api.ApiResponse;

import app.model.Card;

/** Reads a linked card from an API answer. */
public interface LinkedCardMapper {
    Card map(ApiResponse response);
}
