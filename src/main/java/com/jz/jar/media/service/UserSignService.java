/*
 * Lazily created Spring service that counts sign rows in the media database for one uid and bid
 * pair.
 */
package com.jz.jar.media.service;

import static com.jz.jooq.media.Tables.USER_SIGN;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class UserSignService {
    @Autowired
    private DSLContext mediaCtx;

    /**
     * Counts matching rows, not distinct dates, and returns 0 when none match.
     */
    public int countDays(String uid, String bid) {
        return mediaCtx.fetchCount(USER_SIGN, USER_SIGN.UID.eq(uid).and(USER_SIGN.BID.eq(bid)));
    }
}
