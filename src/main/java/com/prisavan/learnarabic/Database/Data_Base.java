/*
 * Declares twelve abstract DAO getters, so callers reach every DAO through one database object
 * while the subclass decides how each one is created and cached. The getter names and their return
 * types are used as they stand.
 */
package com.prisavan.learnarabic.Database;

import unnamed.AgeDao;
import unnamed.CharacterDao;
import unnamed.ComponentDispatcher;
import unnamed.DatabaseBase;
import unnamed.MixedHolder;
import unnamed.MultiCallbackListener;
import unnamed.MultiTypeCallback;
import unnamed.ProfileDao;
import unnamed.ProgressDetailsDao;
import unnamed.ProgressDetailsSaveDao;
import unnamed.RankingDao;
import unnamed.SectionDao;
import unnamed.TaggedHolder;

/**
 * Each getter must hand back a ready DAO; Data_Base_Impl does this with one lazily created
 * instance per DAO type and database object.
 */
public abstract class Data_Base extends DatabaseBase {
    public abstract ProfileDao getProfileDao();
    
    public abstract ComponentDispatcher getActivityDao();

    public abstract MultiCallbackListener getSettingsDao();

    public abstract MixedHolder getProgressDao();

    public abstract ProgressDetailsDao getProgressDetailsDao();

    public abstract SectionDao getSectionDao();

    public abstract MultiTypeCallback getSectionNameDao();

    public abstract AgeDao getAgeDao();

    public abstract TaggedHolder getLanguageDao();

    public abstract CharacterDao getCharacterDao();

    public abstract ProgressDetailsSaveDao getProgressDetailsSaveDao();

    public abstract RankingDao getRankingDao();

}
