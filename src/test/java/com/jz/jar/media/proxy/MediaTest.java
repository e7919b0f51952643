/*
 * Tests the age and title proxies against an in-memory H2 database initialised from media.sql. The
 * Spring context scans the media package and is given the test's own DSLContext, so services and
 * test inserts share one database.
 */
package com.jz.jar.media.proxy;

import static com.jz.jooq.media.Tables.*;
import static org.junit.Assert.assertEquals;

import java.time.LocalDate;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class MediaTest {
    private static final DSLContext dsl = DSL.using("jdbc:h2:mem:;DATABASE_TO_LOWER=TRUE;INIT=RUNSCRIPT FROM 'classpath:media.sql'");
    private static final AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();

    static {
        // The DSLContext must be registered before scan and refresh, or the services would have no
        // context to autowire.
        ctx.registerBean(DSLContext.class, () -> dsl);
        ctx.scan("com.jz.jar.media");
        ctx.refresh();
    }

    @Test
    public void agesWithTopics() {
        AgeProxy ages = ctx.getBean(AgeProxy.class);
        dsl.insertInto(AGE_GROUP).values("3-5").values("6-8").execute();
        dsl.insertInto(AGE_TOPIC).values("3-5", "t1").values("3-5", "t2").execute();
        // The cache is loaded only after the inserts, so it sees both groups and their topics.
        ages.loadAgeCache();
        assertEquals("[AgeGroup (3-5), AgeGroup (6-8)]", ages.getAges().toString());
        // The 6-8 group has no topic rows, so it maps to null rather than an empty list.
        assertEquals("{AgeGroup (3-5)=[t1, t2], AgeGroup (6-8)=null}", ages.getAge2Topics().toString());
    }

    @Test
    public void titleFromSignDays() {
        for (int i = 0; i < 30; i++) {
            // Thirty consecutive distinct days for u1 under b1, giving a count of 30.
            dsl.insertInto(USER_SIGN).values("u1", "b1", LocalDate.EPOCH.plusDays(i)).execute();
        }
        TitleProxy titles = ctx.getBean(TitleProxy.class);
        assertEquals("英语小标兵", titles.getTitle("u1", "b1"));
        // No rows exist for b2, so the count is 0 and a different title results.
        assertEquals("小小体验官", titles.getTitle("u1", "b2"));
    }
}
