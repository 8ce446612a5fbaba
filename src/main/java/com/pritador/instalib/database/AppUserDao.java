package com.pritador.instalib.database;

import com.pritador.instalib.database.models.AppUserModel;

import java.util.List;

/**
 * The app's signed-in accounts; at most one is meant to be the default.
 */
public interface AppUserDao {
    long insert(AppUserModel user);

    void updateUser(AppUserModel user);

    void updateUsers(List<AppUserModel> users);

    void updateAllDefaultToFalse();

    /**
     * Deletes the account whose userId is given.
     */
    void deleteByUserId(Long userId);

    List<AppUserModel> getAllUsers();

    AppUserModel getDefaultUser();
}
