/*
 * Lazily created Spring service that reads every row of the media database's age group table into
 * AgeGroup objects through the injected DSLContext.
 */
package com.jz.jar.media.service;

import static com.jz.jooq.media.Tables.AGE_GROUP;

import com.jz.jooq.media.tables.pojos.AgeGroup;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class AgeGroupService {
    @Autowired
    private DSLContext mediaCtx;

    /**
     * No filter or ordering is applied, so row order is whatever the database returns.
     */
    public List<AgeGroup> find() {
        return mediaCtx.selectFrom(AGE_GROUP).fetchInto(AgeGroup.class);
    }
}
