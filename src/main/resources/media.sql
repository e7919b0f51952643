CREATE SCHEMA IF NOT EXISTS media;
CREATE TABLE media.age_group (id VARCHAR(32) PRIMARY KEY);
CREATE TABLE media.age_topic (aid VARCHAR(32), tid VARCHAR(32), PRIMARY KEY (aid, tid));
CREATE TABLE media.user_sign (uid VARCHAR(32), bid VARCHAR(32), sign_date DATE, PRIMARY KEY (uid, bid, sign_date));
