package mappers;

import api.ApiResponse;

import app.model.Card;

/** Reads a card from an API answer. */
public interface CardResponseMapper {
    Card map(ApiResponse response);
}
