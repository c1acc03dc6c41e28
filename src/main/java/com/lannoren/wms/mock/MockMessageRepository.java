/*
 * Serves a fixed, in-memory list of fifteen messages behind the IMessageRepository interface. The
 * list is built once in the constructor, and both query methods read that same list.
 * getMessageList emits it whole, while getMessage scans it for a matching MessageID and fails with
 * MessageNotFoundException when none matches.
 */
package com.lannoren.wms.mock;

import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.MessageNotFoundException;
import com.lannoren.wms.data.models.Message;
import com.lannoren.wms.data.models.MessageID;
import com.lannoren.wms.data.models.MessagesRead;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.domain.repository.IMessageRepository;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MockMessageRepository implements IMessageRepository {

    private final IPreferenceService preferenceStorage;
    final ILoggerService logger;

    /**
     * Filled once by the constructor; this list object itself is what getMessageList hands to
     * subscribers.
     */
    private List<Message> mockMessageList;

    @Inject
    public MockMessageRepository(IPreferenceService preferenceStorage, ILoggerService logger) {
        this.preferenceStorage = preferenceStorage;
        this.logger = logger;

        // Built eagerly, so the list exists before any query method is called.
        this.mockMessageList = createMockMessageList();
    }

    /**
     * Returns the mock message list
     *
     * @return Observable<List < Message>>
     */
    @Override
    public Observable<List<Message>> getMessageList() {
        // Observable.create runs this body on each subscription, emitting the one list and then
        // completing; subscribers receive the field's list object, not a copy.
        return Observable.create(subscriber -> {
            subscriber.onNext(mockMessageList);
            subscriber.onCompleted();
        });
    }

    /**
     * Returns the mock message with the given id
     *
     * @param messageID messageID
     * @return Observable<Message>
     */
    @Override
    public Observable<Message> getMessage(final MessageID messageID) {
        // Anonymous OnSubscribe; messageID is final so the inner class can capture it.
        return Observable.create(new Observable.OnSubscribe<Message>() {
            @Override
            public void call(Subscriber<? super Message> subscriber) {
                // Linear scan in list order; the first message whose id equals the requested one
                // wins, and the method returns right after completing, so onError is reached only
                // when nothing matched; for example, id "23" matches the third entry.
                for (Message message : mockMessageList) {
                    if (message.getId().equals(messageID)) {
                        subscriber.onNext(message);
                        subscriber.onCompleted();
                        return;
                    }
                }
                // An id absent from all fifteen entries ends here, and the subscriber sees an
                // error instead of any item.
                subscriber.onError(new MessageNotFoundException());
            }
        });
    }

    private List<Message> createMockMessageList() {
        // This local list shadows the field of the same name; it becomes the field only through
        // the constructor's assignment.
        List<Message> mockMessageList = new ArrayList<>();

        // GregorianCalendar months are zero-based, so the 1 here means the second month; the Date
        // uses the default time zone, with the time of day at zero.
        Message message1 = new Message(
                new MessageID("g63gha4672"),
                "Mock message text",
                new GregorianCalendar(2010, 1, 1).getTime());

        // With five arguments the constructor also sets hour and minute, here 23 and 59, the last
        // minute of the day.
        Message message2 = new Message(new MessageID("2"),
                "Where are you?",
                new GregorianCalendar(2014, 10, 15, 23, 59).getTime());

        // Built by joining string literals with +; the result is one long body with no line
        // breaks.
        Message message3 = new Message(new MessageID("23"),
                "The writeObject method is responsible for writing the state of the object for its particular class so " +
                        "that the corresponding readObject method can restore it. The default mechanism for saving the Object's fields " +
                        "can be invoked by calling out.defaultWriteObject. The method does not need to concern itself with the state " +
                        "belonging to its superclasses or subclasses. State is saved by writing the individual fields to the ObjectOutputStream " +
                        "using the writeObject method or by using the methods for primitive data types supported by DataOutput. ",
                new GregorianCalendar(2015, 10, 15, 4, 43).getTime());

        Message message4 = new Message(new MessageID("53id546"),
                "Test message",
                new GregorianCalendar(1990, 2, 12, 10, 4).getTime());
        // Entries five through fourteen share one timestamp, so ordering them by date alone cannot
        // separate them; only their text and id differ.
        Message message5 = new Message(new MessageID("53id5443"),
                "Test message2",
                new GregorianCalendar(1994, 7, 18, 13, 32).getTime());
        Message message6 = new Message(new MessageID("53id5444"),
                "Test message3",
                new GregorianCalendar(1994, 7, 18, 13, 32).getTime());
        Message message7 = new Message(new MessageID("53id5445"),
                "Test message4",
                new GregorianCalendar(1994, 7, 18, 13, 32).getTime());
        Message message8 = new Message(new MessageID("53id5446"),
                "Test message5",
                new GregorianCalendar(1994, 7, 18, 13, 32).getTime());
        Message message9 = new Message(new MessageID("53id5447"),
                "Test message6",
                new GregorianCalendar(1994, 7, 18, 13, 32).getTime());
        Message message10 = new Message(new MessageID("53id5448"),
                "Test message7",
                new GregorianCalendar(1994, 7, 18, 13, 32).getTime());
        Message message11 = new Message(new MessageID("53id5449"),
                "Test message8",
                new GregorianCalendar(1994, 7, 18, 13, 32).getTime());
        Message message12 = new Message(new MessageID("53id5450"),
                "Test message9",
                new GregorianCalendar(1994, 7, 18, 13, 32).getTime());
        Message message13 = new Message(new MessageID("53id5451"),
                "Test message10",
                new GregorianCalendar(1994, 7, 18, 13, 32).getTime());
        Message message14 = new Message(new MessageID("53id5452"),
                "Test message11",
                new GregorianCalendar(1994, 7, 18, 13, 32).getTime());

        // This body contains embedded double newlines, so it spans several paragraphs when shown
        // with line breaks.
        Message message15 = new Message(new MessageID("45sfge6se456se446"),
                "SimpleDateFormat is a concrete class for formatting and parsing dates in a locale-sensitive manner. It allows for formatting (date -> text), parsing (text -> date), and normalization." +
                        "\n\n" +
                        "SimpleDateFormat allows you to start by choosing any user-defined patterns for date-time formatting. However, you are encouraged to create a date-time formatter with either getTimeInstance, getDateInstance, or getDateTimeInstance in DateFormat. Each of these class methods can return a date/time formatter initialized with a default format pattern. You may modify the format pattern using the applyPattern methods as desired. For more information on using these methods, see DateFormat.\n" +
                        "Date and Time Patterns" +
                        "\n\n" +
                        "Date and time formats are specified by date and time pattern strings. Within date and time pattern strings, unquoted letters from 'A' to 'Z' and from 'a' to 'z' are interpreted as pattern letters representing the components of a date or time string. Text can be quoted using single quotes (') to avoid interpretation. \"''\" represents a single quote. All other characters are not interpreted; they're simply copied into the output string during formatting or matched against the input string during parsing." +
                        "\n\n" +
                        "The following pattern letters are defined (all other characters from 'A' to 'Z' and from 'a' to 'z' are reserved): ",
                new GregorianCalendar(1950, 2, 27, 4, 6).getTime());

        // Insertion order here sets both the order of the emitted list and the order that
        // getMessage scans.
        mockMessageList.add(message1);
        mockMessageList.add(message2);
        mockMessageList.add(message3);
        mockMessageList.add(message4);
        mockMessageList.add(message5);
        mockMessageList.add(message6);
        mockMessageList.add(message7);
        mockMessageList.add(message8);
        mockMessageList.add(message9);
        mockMessageList.add(message10);
        mockMessageList.add(message11);
        mockMessageList.add(message12);
        mockMessageList.add(message13);
        mockMessageList.add(message14);
        mockMessageList.add(message15);

        // Holds exactly the fifteen messages added above.
        return mockMessageList;
    }

    @Override
    public Observable<Void> readMessages(MessagesRead messageRead) {
        return null;
    }
}
