package com.prisavan.learnarabic.Database;

import unnamed.AgeDao;
import unnamed.CallbackDispatcher3;
import unnamed.CharacterDao;
import unnamed.CloudEmitter;
import unnamed.ComponentDispatcher;
import unnamed.DatabaseBase;
import unnamed.MixedHolder;
import unnamed.MultiCallbackListener;
import unnamed.MultiTypeCallback;
import unnamed.ProgressDetailsDao;
import unnamed.RankingDao;
import unnamed.SectionDao;
import unnamed.TaggedHolder;

/**
 * Declares one accessor per DAO. Data_Base_Impl builds each one lazily and returns the same object
 * on every later call on that instance.
 */
public abstract class Data_Base extends DatabaseBase {
    public abstract CloudEmitter getActivityDao();
    
    public abstract ComponentDispatcher getProfileDao();

    public abstract MultiCallbackListener getSettingsDao();

    public abstract MixedHolder getProgressDao();

    public abstract ProgressDetailsDao getProgressDetailsDao();

    public abstract SectionDao getSectionDao();

    public abstract MultiTypeCallback getSectionNameDao();

    public abstract AgeDao getAgeDao();

    public abstract TaggedHolder getLanguageDao();

    public abstract CharacterDao getCharacterDao();

    public abstract CallbackDispatcher3 getProgressDetailsSaveDao();

    public abstract RankingDao getRankingDao();

}
