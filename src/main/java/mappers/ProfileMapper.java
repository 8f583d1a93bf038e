package mappers;

import api.ApiResponse;

import profiles.Profile;

/** Reads a profile from an API answer. */
public interface ProfileMapper {
    Profile map(ApiResponse response);
}
