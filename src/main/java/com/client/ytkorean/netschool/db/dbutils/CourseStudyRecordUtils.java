/*
 * Wraps the course study record DAO from AppDatabase in RxJava streams for update, insert, delete,
 * lookup by video id and listing all records. Update and delete start at once and return nothing.
 * Insert and the two queries return streams that do nothing until the caller subscribes.
 */
package com.client.ytkorean.netschool.db.dbutils;

import android.content.Context;

import com.client.ytkorean.library_base.db.AppDatabase;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * All database work runs in call order on one thread (Schedulers.single()), so a query made right
 * after an update sees it; results are delivered on the Android main thread.
 */
public class CourseStudyRecordUtils {

    public static void updateRecord(Context context, CourseStudyRecord courseStudyRecord) {
        // The emitter never calls onNext or onComplete, so the bare subscribe() only runs the
        // update, and the caller gets no signal when it has finished.
        Observable.create((ObservableOnSubscribe<CourseStudyRecord>) (e) -> AppDatabase.getInstance(context).getCourseStudyRecordDao().update(courseStudyRecord))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static Observable<Long> insertRecord(Context context, CourseStudyRecord courseStudyRecord) {
        // Cold: the insert runs once per subscription, so subscribing twice inserts the record
        // twice; each run emits the DAO's long result and then completes.
        return Observable.create((ObservableOnSubscribe<Long>) (e) -> {
            long result = AppDatabase.getInstance(context).getCourseStudyRecordDao().insert(courseStudyRecord);
            e.onNext(result);
            e.onComplete();
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void deleteRecord(Context context, CourseStudyRecord courseStudyRecord) {
        Observable.create((ObservableOnSubscribe<CourseStudyRecord>) (e) -> AppDatabase.getInstance(context).getCourseStudyRecordDao().delete(courseStudyRecord))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static Single<CourseStudyRecord> findRecordById(Context context, long id) {
        // AppDatabase.getInstance and the DAO call run on the calling thread when this method is
        // called; only the subscription to the returned Single is moved to the database thread.
        Single<CourseStudyRecord> result = AppDatabase.getInstance(context).getCourseStudyRecordDao().getByVideoId(id)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    public static Single<List<CourseStudyRecord>> findAllRecords(Context context) {
        Single<List<CourseStudyRecord>> result = AppDatabase.getInstance(context).getCourseStudyRecordDao().getAll()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }
}
