/*
 * Declares writing a UserStatsModel, listing an owner's stats, and reading a
 * UserDashboardDetailView for an owner and a detail type, plus a static helper that substitutes a
 * default detail type when the caller leaves it out.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.UserDashboardDetailView;
import com.pritador.instalib.database.models.UserStatsModel;

import java.util.List;

public interface UserStatsDao {

    long insertUserStats(UserStatsModel userStats);

    List<UserStatsModel> getUserStats(Long ownerUserId);

    List<UserStatsModel> getUserStatsHistory(Long ownerUserId);

    UserDashboardDetailView getDashboardStats(Long ownerUserId, String detailType);

    // Default-argument support for getDashboardStats (detailType defaults to "GraphVideo")
    final class DefaultImpls {
        public static UserDashboardDetailView getDashboardStats$default(UserStatsDao dao, Long ownerUserId, String detailType, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDashboardStats");
            }
            // In mask, the value 2 marks detailType as omitted. Mask 2 passes the default, mask 0
            // passes detailType unchanged, and a non-null handler throws instead.
            return dao.getDashboardStats(ownerUserId, (mask & 2) != 0 ? "GraphVideo" : detailType);
        }
    }

}
